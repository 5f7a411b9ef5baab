package unnamed;

/**
 * A delayed step of the browser page's web client, chosen by kind. Kind 1 loads the page's URL
 * again after a failed load.
 */
final class BrowserWebClientTask implements Runnable {
    private final BrowserWebClient client;
    private final int kind;

    BrowserWebClientTask(BrowserWebClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                BrowserFragment owner = client.owner;
                // The page may be gone by the time the retry runs.
                if (owner.webView != null) {
                    owner.webView.loadUrl(owner.url, BrowserFragment.headers);
                }
                return;
            }
            default:
                return;
        }
    }
}
