/*
 * Turns the parsed config into feed tiles: Gson fills providers, getNewsFeedItemsFromDAO keeps
 * those of one category, or all of them, in list order, and each kept NewsProvider builds its own
 * NewsFeedItem through toNewsFeedItem.
 */
package eu.gartevan.newsport.model.network_models;

import eu.gartevan.newsport.model.view_models.NewsFeedItem;
import eu.gartevan.newsport.utils.Constants;
import eu.gartevan.newsport.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the config JSON: the news providers, in display order.
 */
public class RemoteConfigDAO {

    /**
     * Starts empty, so a config without a providers key yields no tiles instead of a null list.
     */
    private List<NewsProvider> providers = new ArrayList<>();

    /**
     * The providers of the given category as feed items, in config order; NO_CATEGORY gives all.
     */
    public List<NewsFeedItem> getNewsFeedItemsFromDAO(int categoryID) {
        List<NewsFeedItem> items = new ArrayList<>();
        for (NewsProvider provider : providers) {
            // For example, category 3 over providers with categories [3], [4] and [3, 5] keeps the
            // first and the third; a provider with no categories appears only under NO_CATEGORY.
            if (categoryID == Constants.NewsCategories.NO_CATEGORY || provider.categories.contains(categoryID)) {
                items.add(provider.toNewsFeedItem());
            }
        }
        return items;
    }

    static class NewsProvider {
        int id;
        String title;
        String url;
        List<Integer> categories = new ArrayList<>();
        String backgroundColor;
        String textColor;
        /**
         * File name under Constants.IMAGE_URL; without one the tile shows the default icon.
         */
        String image;

        NewsFeedItem toNewsFeedItem() {
            NewsFeedItem item = new NewsFeedItem(title, url, ViewUtils.getDefaultIcon());
            item.setId(id);
            item.setBackgroundColor(ViewUtils.resolveColor(backgroundColor));
            item.setTitleTextColor(ViewUtils.resolveColor(textColor));
            if (image != null && !image.isEmpty()) {
                // The parts are joined with no separator added, so the constants must supply any
                // slashes.
                item.setImageUrl(Constants.BASE_URL + Constants.IMAGE_URL + image);
            }
            return item;
        }
    }
}
