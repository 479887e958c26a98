package app.network;

import e.B;
import e.J;
import e.N;
import e.a.c.g_2;

public final class AuthHeaderInterceptor implements B {
    @Override
    public N a(B.a_2 chain) {
        g_2 ch = (g_2)chain;
        J.a_2 rebuilder = ((g_2)ch).f.c();
        // Both values are fixed strings, so every call sets the same two headers.
        rebuilder.c.a("Authorization", "com.brilevel.photoeditor");
        rebuilder.c.a("content-type", "application/json");
        J rebuilt = rebuilder.a();
        ch = (g_2)chain;
        return ch.a(rebuilt, ch.b, ch.c, ch.d_4);
    }
}
