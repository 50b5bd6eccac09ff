/*
 * Checks RemoteConfigDAO against a small config parsed with JsonUtils: which providers each
 * category returns, in what order, and which fields a tile carries.
 */
package eu.gartevan.newsport.model.network_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.gartevan.newsport.model.view_models.NewsFeedItem;
import eu.gartevan.newsport.utils.JsonUtils;
import eu.gartevan.newsport.utils.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The mapping from the config JSON to the grid's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDAOTest {

    /**
     * SKAI (category 3) has colours and an image, GAZZETTA (category 4) has neither, and STAR is
     * in categories 3 and 5, so category 3 must return SKAI and then STAR.
     */
    private static final RemoteConfigDAO DAO = JsonUtils.jsonToObject("{\"providers\": ["
            + "{\"id\": 4, \"title\": \"SKAI\", \"url\": \"https://www.skai.gr\", \"categories\": [3],"
            + " \"backgroundColor\": \"#1E4C9A\", \"textColor\": \"#FFFFFF\", \"image\": \"skai.png\"},"
            + "{\"id\": 34, \"title\": \"GAZZETTA\", \"url\": \"https://www.gazzetta.gr\", \"categories\": [4]},"
            + "{\"id\": 5, \"title\": \"STAR\", \"url\": \"https://www.star.gr\", \"categories\": [3, 5]}]}");

    @Test
    public void categoryZeroGivesAllInConfigOrderAndAnotherOnlyItsOwn() {
        // Category 0 returns all three providers, so 0 is the value that selects every provider.
        assertEquals(3, DAO.getNewsFeedItemsFromDAO(0).size());
        List<NewsFeedItem> tv = DAO.getNewsFeedItemsFromDAO(3);
        assertEquals(2, tv.size());
        assertEquals("SKAI", tv.get(0).getTitle());
        assertEquals("STAR", tv.get(1).getTitle());
        // A category that no provider lists gives an empty list, not null.
        assertEquals(0, DAO.getNewsFeedItemsFromDAO(1).size());
    }

    @Test
    public void itemCarriesIdUrlColoursAndImageUrlOrDefaultIcon() {
        NewsFeedItem skai = DAO.getNewsFeedItemsFromDAO(0).get(0);
        assertEquals(4, skai.getId());
        assertEquals("https://www.skai.gr", skai.getUrl());
        // A six-digit hex colour resolves with full alpha added, so #1E4C9A becomes 0xFF1E4C9A.
        assertEquals(0xFF1E4C9A, skai.getBackgroundColor());
        assertEquals(0xFFFFFFFF, skai.getTitleTextColor());
        assertEquals("https://www.newsportapplication.eu/mobile_images/skai.png", skai.getImageUrl());

        NewsFeedItem gazzetta = DAO.getNewsFeedItemsFromDAO(4).get(0);
        // Missing colours resolve to 0 and a missing image leaves the URL null, so the tile keeps
        // the default icon.
        assertEquals(0, gazzetta.getBackgroundColor());
        assertEquals(0, gazzetta.getTitleTextColor());
        assertNull(gazzetta.getImageUrl());
        assertEquals(ViewUtils.getDefaultIcon(), gazzetta.getIcon());
    }
}
