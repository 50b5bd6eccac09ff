/*
 * Checks Constants.getNewsProviderNameFromID: a known id gives its provider's name, and an id with
 * no name mapping gives "NON_SET".
 */
package eu.gartevan.newsport.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The provider id to name rule that the select_content analytics event carries.
 */
public class ConstantsTest {

    @Test
    public void idsMapToTheirOwnNamesAndUnknownIdsToNonSet() {
        assertEquals(Constants.NewsProvidersName.NEWSBEAST, Constants.getNewsProviderNameFromID(Constants.NewsProvidersID.NEWSBEAST_ID));
        assertEquals("NEWSIT", Constants.getNewsProviderNameFromID(Constants.NewsProvidersID.NEWSIT_ID));
        assertEquals("SPORTDOG", Constants.getNewsProviderNameFromID(Constants.NewsProvidersID.SPORTDOG_ID));
        // AMNA_ID is a defined id that the mapping leaves out, so it takes the fallback.
        assertEquals("NON_SET", Constants.getNewsProviderNameFromID(Constants.NewsProvidersID.AMNA_ID));
    }
}
