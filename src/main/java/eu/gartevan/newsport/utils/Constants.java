/*
 * Holds the server path pieces, the news provider tables and the category ids. Each provider has
 * an int id in NewsProvidersID and a name string in NewsProvidersName. getNewsProviderNameFromID
 * joins the two with a switch, so a provider added to both tables still needs its own case there.
 * The switch covers 42 of the 44 ids: AMNA (20) and KOUTI_PANDORAS (30) have no case and come back
 * as "NON_SET". Their names are public constants, while most other names are package-private.
 */
package eu.gartevan.newsport.utils;

public class Constants {

    /**
     * Ends with a slash, and IMAGE_URL starts without one, so BASE_URL + IMAGE_URL joins them with
     * exactly one slash between.
     */
    public final static String BASE_URL = "https://www.newsportapplication.eu/";
    /**
     * A relative path with a trailing slash, so a file name can follow it directly.
     */
    public final static String IMAGE_URL = "mobile_images/";

    /**
     * Matches the id against the case labels and returns the matching name at once. Any id with no
     * case falls out of the switch to "NON_SET". For example, 35 gives "SPORT24", while 0, 20, 30,
     * 45 and negative ids all give "NON_SET".
     */
    public static String getNewsProviderNameFromID(int ID) {
        switch (ID) {
            case NewsProvidersID.ERT_ID:
                return NewsProvidersName.ERT;
            case NewsProvidersID.ANT1_ID:
                return NewsProvidersName.ANT1;
            case NewsProvidersID.ALPHA_ID:
                return NewsProvidersName.ALPHA;
            case NewsProvidersID.SKAI_ID:
                return NewsProvidersName.SKAI;
            case NewsProvidersID.STAR_ID:
                return NewsProvidersName.STAR;
            case NewsProvidersID.OPEN_ID:
                return NewsProvidersName.OPEN;
            // Id 7 yields "KONTRA". Id 37 further down is a separate provider and yields "CONTRA".
            case NewsProvidersID.KONTRA_ID:
                return NewsProvidersName.KONTRA;
            case NewsProvidersID.AUGH_ID:
                return NewsProvidersName.AUGH;
            case NewsProvidersID.ELEUTHEROS_TYPOS_ID:
                return NewsProvidersName.ELEUTHEROS_TYPOS;
            case NewsProvidersID.ESPRESSO_ID:
                return NewsProvidersName.ESPRESSO;
            case NewsProvidersID.ETHNOS_ID:
                return NewsProvidersName.ETHNOS;
            case NewsProvidersID.KATHIMERINI_ID:
                return NewsProvidersName.KATHIMERINI;
            case NewsProvidersID.NAUTEMPORIKI_ID:
                return NewsProvidersName.NAUTEMPORIKI;
            case NewsProvidersID.PROTO_THEMA_ID:
                return NewsProvidersName.PROTO_THEMA;
            case NewsProvidersID.TANEA_ID:
                return NewsProvidersName.TANEA;
            case NewsProvidersID.BHMA_ID:
                return NewsProvidersName.BHMA;
            case NewsProvidersID.RIZOSPASTIS_ID:
                return NewsProvidersName.RIZOSPASTIS;
            case NewsProvidersID.PONTIKI_ID:
                return NewsProvidersName.PONTIKI;
            case NewsProvidersID.ATHENS_VOICE_ID:
                return NewsProvidersName.ATHENS_VOICE;
            // The case for 19 is followed by the case for 21, because AMNA_ID (20) has no case.
            case NewsProvidersID.DOCUMENTO_ID:
                return NewsProvidersName.DOCUMENTO;
            case NewsProvidersID.ENIKOS_ID:
                return NewsProvidersName.ENIKOS;
            case NewsProvidersID.IEFIMERIDA_ID:
                return NewsProvidersName.IEFIMERIDA;
            case NewsProvidersID.LIFO_ID:
                return NewsProvidersName.LIFO;
            case NewsProvidersID.NEWS24_ID:
                return NewsProvidersName.NEWS24;
            case NewsProvidersID.NEWSBEAST_ID:
                return NewsProvidersName.NEWSBEAST;
            case NewsProvidersID.NEWSBOMB_ID:
                return NewsProvidersName.NEWSBOMB;
            case NewsProvidersID.PARAPOLITIKA_ID:
                return NewsProvidersName.PARAPOLITIKA;
            case NewsProvidersID.REAL_ID:
                return NewsProvidersName.REAL;
            // The case for 29 is followed by the case for 31, because KOUTI_PANDORAS_ID (30) has
            // no case.
            case NewsProvidersID.ZOUGLA_ID:
                return NewsProvidersName.ZOUGLA;
            case NewsProvidersID.CAPITAL_ID:
                return NewsProvidersName.CAPITAL;
            case NewsProvidersID.NEWSIT_ID:
                return NewsProvidersName.NEWSIT;
            case NewsProvidersID.GAZZETA_ID:
                return NewsProvidersName.GAZZETA;
            case NewsProvidersID.SPORT24_ID:
                return NewsProvidersName.SPORT24;
            case NewsProvidersID.SPORTFM_ID:
                return NewsProvidersName.SPORTFM;
            case NewsProvidersID.CONTRA_ID:
                return NewsProvidersName.CONTRA;
            case NewsProvidersID.SDNA_ID:
                return NewsProvidersName.SDNA;
            case NewsProvidersID.SPORTDOG_ID:
                return NewsProvidersName.SPORTDOG;
            case NewsProvidersID.SPORTIME_ID:
                return NewsProvidersName.SPORTIME;
            case NewsProvidersID.ONE_ID:
                return NewsProvidersName.ONE;
            case NewsProvidersID.MAKELIO_ID:
                return NewsProvidersName.MAKELIO;
            case NewsProvidersID.IN_ID:
                return NewsProvidersName.IN;
            case NewsProvidersID.MEGA_ID:
                return NewsProvidersName.MEGA;
        }
        // Fallback for every unmatched id, so the method never returns null.
        return "NON_SET";
    }


    /**
     * Provider name strings, each spelled like its own constant. Most are package-private, so code
     * outside this package gets them only through getNewsProviderNameFromID. AMNA and
     * KOUTI_PANDORAS are public, and they are the two names that method never returns.
     */
    public static final class NewsProvidersName {
        static final String ERT = "ERT";
        static final String ANT1 = "ANT1";
        static final String ALPHA = "ALPHA";
        static final String SKAI = "SKAI";
        static final String STAR = "STAR";
        static final String OPEN = "OPEN";
        static final String KONTRA = "KONTRA";
        static final String AUGH = "AUGH";
        static final String ELEUTHEROS_TYPOS = "ELEUTHEROS_TYPOS";
        static final String ESPRESSO = "ESPRESSO";
        static final String ETHNOS = "ETHNOS";
        static final String KATHIMERINI = "KATHIMERINI";
        static final String NAUTEMPORIKI = "NAUTEMPORIKI";
        static final String PROTO_THEMA = "PROTO_THEMA";
        static final String TANEA = "TANEA";
        static final String BHMA = "BHMA";
        static final String RIZOSPASTIS = "RIZOSPASTIS";
        static final String PONTIKI = "PONTIKI";
        static final String ATHENS_VOICE = "ATHENS_VOICE";
        public static final String AMNA = "AMNA";
        static final String DOCUMENTO = "DOCUMENTO";
        static final String ENIKOS = "ENIKOS";
        static final String IEFIMERIDA = "IEFIMERIDA";
        static final String LIFO = "LIFO";
        static final String NEWS24 = "NEWS24";
        static final String NEWSBEAST = "NEWSBEAST";
        static final String NEWSBOMB = "NEWSBOMB";
        static final String PARAPOLITIKA = "PARAPOLITIKA";
        static final String REAL = "REAL";
        public static final String KOUTI_PANDORAS = "KOUTI_PANDORAS";
        static final String ZOUGLA = "ZOUGLA";
        static final String NEWSIT = "NEWSIT";
        static final String CAPITAL = "CAPITAL";
        static final String GAZZETA = "GAZZETA";
        static final String SPORT24 = "SPORT24";
        static final String SPORTFM = "SPORTFM";
        /**
         * Distinct from KONTRA; the two strings belong to ids 37 and 7.
         */
        static final String CONTRA = "CONTRA";
        static final String SDNA = "SDNA";
        static final String SPORTDOG = "SPORTDOG";
        static final String SPORTIME = "SPORTIME";
        static final String ONE = "ONE";
        static final String MAKELIO = "MAKELIO";
        static final String IN = "IN";
        static final String MEGA = "MEGA";
    }

    /**
     * Numeric provider ids from 1 to 44 with no gaps. Each value must stay unique, because the
     * switches here and in ViewUtils use them as case labels.
     */
    public static final class NewsProvidersID {
        static final int ERT_ID = 1;
        public static final int ANT1_ID = 2;
        static final int ALPHA_ID = 3;
        public static final int SKAI_ID = 4;
        public static final int STAR_ID = 5;
        public static final int OPEN_ID = 6;
        /**
         * Package-private, yet ViewUtils can use it as a case label because both classes are in
         * the same package.
         */
        static final int KONTRA_ID = 7;
        static final int AUGH_ID = 8;
        static final int ELEUTHEROS_TYPOS_ID = 9;
        public static final int ESPRESSO_ID = 10;
        static final int ETHNOS_ID = 11;
        static final int KATHIMERINI_ID = 12;
        public static final int NAUTEMPORIKI_ID = 13;
        static final int PROTO_THEMA_ID = 14;
        static final int TANEA_ID = 15;
        static final int BHMA_ID = 16;
        static final int RIZOSPASTIS_ID = 17;
        static final int PONTIKI_ID = 18;
        public static final int ATHENS_VOICE_ID = 19;
        /**
         * Public, but getNewsProviderNameFromID has no case for 20, so it returns "NON_SET" for
         * this id.
         */
        public static final int AMNA_ID = 20;
        public static final int DOCUMENTO_ID = 21;
        static final int ENIKOS_ID = 22;
        static final int IEFIMERIDA_ID = 23;
        static final int LIFO_ID = 24;
        static final int NEWS24_ID = 25;
        static final int NEWSBEAST_ID = 26;
        static final int NEWSBOMB_ID = 27;
        static final int PARAPOLITIKA_ID = 28;
        public static final int REAL_ID = 29;
        /**
         * As with AMNA_ID, no name case exists for 30.
         */
        public static final int KOUTI_PANDORAS_ID = 30;
        static final int ZOUGLA_ID = 31;
        public static final int CAPITAL_ID = 32;
        static final int NEWSIT_ID = 33;
        public static final int GAZZETA_ID = 34;
        public static final int SPORT24_ID = 35;
        public static final int SPORTFM_ID = 36;
        public static final int CONTRA_ID = 37;
        public static final int SDNA_ID = 38;
        static final int SPORTDOG_ID = 39;
        static final int SPORTIME_ID = 40;
        static final int ONE_ID = 41;
        static final int MAKELIO_ID = 42;
        static final int IN_ID = 43;
        /**
         * The highest id, 44. The color switches in ViewUtils give any id they do not list their
         * default colors.
         */
        static final int MEGA_ID = 44;
    }

    /**
     * Category ids from 0 to 8. createMenu in ViewUtils gives 0 to 5 a menu entry; categories 6
     * to 8 have none.
     */
    public static final class NewsCategories {
        /**
         * 0 is the first menu entry. createMenu pairs it with the string resource
         * category_title_all and the default logo drawable.
         */
        public static final int NO_CATEGORY = 0;
        public static final int CATEGORY_E_NEWS = 1;
        public static final int CATEGORY_NEWSPAPERS = 2;
        public static final int CATEGORY_TV = 3;
        public static final int CATEGORY_SPORT = 4;
        public static final int CATEGORY_GOSSIP = 5;
        public static final int CATEGORY_MONEY = 6;
        public static final int CATEGORY_LOCAL_NEWS = 7;
        public static final int CATEGORY_GLOBAL_NEWS = 8;
    }
}
