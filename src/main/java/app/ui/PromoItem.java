package app.ui;

/**
 * One entry of the share screen's "more apps" row: a name, a thumbnail address and the page the
 * entry opens.
 */
public final class PromoItem {
    public final String name;
    public final String thumbnailUrl;
    public final String url;

    public PromoItem(String name, String thumbnailUrl, String url) {
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
    }
}
