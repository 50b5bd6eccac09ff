/*
 * Holds the data for one side-menu entry: an image resource, a label given either as text or as a
 * string resource id, a color resource, a font value and a category id. Each constructor fills a
 * different subset, and the remaining fields keep their defaults. The setters can change any field
 * afterwards.
 */
package eu.gartevan.newsport.model.view_models;

import eu.gartevan.newsport.R;

public class BurgerMenuItemViewModel {

    private int imageRes = 0;
    private String bodyText;
    /**
     * -1 marks that no string resource was given. Apart from the setter, only the first
     * constructor sets it; the other constructors put the label in bodyText.
     */
    private int bodyTextRes = -1;
    /**
     * A color resource id, not a packed color. Only the four-argument constructor changes it from
     * black.
     */
    private int bodyColor = R.color.black;
    private int bodyFont = 0;
    /**
     * -1 means no category. The two-argument and four-argument constructors leave it at -1.
     */
    int categoryID = -1;

    public BurgerMenuItemViewModel(int imageRes, int bodyTextRes, int categoryID) {
        this.imageRes = imageRes;
        this.bodyTextRes = bodyTextRes;
        this.categoryID = categoryID;
    }

    public BurgerMenuItemViewModel(int imageRes, String bodyText) {
        this.imageRes = imageRes;
        this.bodyText = bodyText;
    }

    public BurgerMenuItemViewModel(int imageRes, String bodyText, int categoryID) {
        this.imageRes = imageRes;
        this.bodyText = bodyText;
        this.categoryID = categoryID;
    }

    public BurgerMenuItemViewModel(int imageRes, String bodyText, int bodyColor, int bodyFont) {
        this.imageRes = imageRes;
        this.bodyText = bodyText;
        this.bodyColor = bodyColor;
        this.bodyFont = bodyFont;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int image) {
        this.imageRes = image;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public int getBodyTextRes() {
        return bodyTextRes;
    }

    public void setBodyTextRes(int bodyTextRes) {
        this.bodyTextRes = bodyTextRes;
    }

    public int getBodyColor() {
        return bodyColor;
    }

    public void setBodyColor(int bodyColor) {
        this.bodyColor = bodyColor;
    }

    public int getBodyFont() {
        return bodyFont;
    }

    public void setBodyFont(int bodyFont) {
        this.bodyFont = bodyFont;
    }
}
