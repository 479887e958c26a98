// Stand-in for TensorFlow's Android inference interface: no model runs here. run() labels each
// fed pixel 15 (PASCAL VOC "person") where its colour differs clearly from the image's top-left
// corner colour, and 0 (background) elsewhere.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

public class TensorFlowInferenceInterface {
    private static final int PERSON = 15;
    // Least sum of absolute RGB differences from the corner colour that counts as foreground.
    private static final int THRESHOLD = 48;

    private byte[] input;
    private long[] dims;
    private int[] labels = new int[0];

    public TensorFlowInferenceInterface(AssetManager assets, String modelFile) {
    }

    // src holds dims (1 x height x width x 3) of RGB bytes, one triple per pixel.
    public void feed(String inputName, byte[] src, long... dims) {
        this.input = src;
        this.dims = dims;
    }

    public void run(String[] outputNames, boolean logStats) {
        int pixels = (int) (dims[1] * dims[2]);
        labels = new int[pixels];
        for (int i = 0; i < pixels; i++) {
            int diff = 0;
            for (int c = 0; c < 3; c++) {
                diff += Math.abs((input[i * 3 + c] & 0xff) - (input[c] & 0xff));
            }
            labels[i] = diff > THRESHOLD ? PERSON : 0;
        }
    }

    public void fetch(String outputName, int[] dst) {
        System.arraycopy(labels, 0, dst, 0, Math.min(labels.length, dst.length));
    }
}
