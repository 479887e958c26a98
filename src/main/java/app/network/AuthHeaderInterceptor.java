/*
 * Adds a fixed Authorization value and a JSON content-type header to each OkHttp request, then
 * forwards the rebuilt request.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder rebuilder = chain.request().newBuilder();
        // addHeader appends, so a same-named header already present stays beside this one.
        rebuilder.addHeader("Authorization", "com.brilevel.photoeditor");
        rebuilder.addHeader("content-type", "application/json");
        Request rebuilt = rebuilder.build();
        return chain.proceed(rebuilt);
    }
}
