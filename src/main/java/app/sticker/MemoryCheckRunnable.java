package app.sticker;

public class MemoryCheckRunnable implements Runnable {
    public final StickerRenderView host;

    public MemoryCheckRunnable(StickerRenderView renderView) {
        host = renderView;
    }

    // Re-posts itself until free heap exceeds width * height * 4 bytes, doubled.
    @Override
    public void run() {
        // Heap not yet claimed plus the free space already inside it.
        float freeMemory = (float) (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory());
        float width = StickerRenderView.getRenderWidth(host);
        // For example, a 1080 x 1920 render needs more than 16,588,800 bytes.
        if (freeMemory > StickerRenderView.getRenderHeight(host) * width * 4F * 2F) {
            StickerRenderView.setWaitingForMemory(host, false);
            host.startRendering();
        } else {
            host.post(this);
        }
    }
}
