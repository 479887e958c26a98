/*
 * Generic wrapper whose data field Gson fills from the data member of a JSON response.
 */
package com.brilevel.photoeditor.service;

public class Response<T> {
    public T data;
}
