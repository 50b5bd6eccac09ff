/*
 * Holds what one bottom sheet shows: a title and a subtitle, a colour for each, and an image, all
 * fixed by the constructor and only read afterwards, since no setters exist.
 */
package eu.gartevan.newsport.model.view_models;

/**
 * Content of the message bottom sheet. A text colour of 0 keeps the layout's colour.
 */
public class BottomSheetViewModel {

    private String title;
    private String subtitle;
    private int titleTextColor;
    private int subtitleTextColor;
    private int image;

    /**
     * The two colours sit side by side as ints, so swapping them still compiles and only shows on
     * screen.
     */
    public BottomSheetViewModel(String title, String subtitle, int titleTextColor, int subtitleTextColor, int image) {
        this.title = title;
        this.subtitle = subtitle;
        this.titleTextColor = titleTextColor;
        this.subtitleTextColor = subtitleTextColor;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    public int getImage() {
        return image;
    }
}
