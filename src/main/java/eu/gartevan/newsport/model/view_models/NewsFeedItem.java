/*
 * Carries one grid tile: the title, target URL and icon are fixed at construction, while the id,
 * image URL and colours are set afterwards, as RemoteConfigDAO does when it builds tiles from the
 * config.
 */
package eu.gartevan.newsport.model.view_models;

/**
 * One tile of the news feed. A colour of 0 means "not set", and a non-empty image URL is shown
 * instead of the icon.
 */
public class NewsFeedItem {

    /**
     * Stays 0 until setId is called, so tiles built without it all share id 0.
     */
    private int id;
    private String title;
    private String url;
    private int icon;
    /**
     * Null until setImageUrl is called; the icon field is always set, so a fallback is there
     * either way.
     */
    private String imageUrl;
    private int backgroundColor;
    private int titleTextColor;

    public NewsFeedItem(String title, String url, int icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }
}
