/*
 * Keeps one process-wide instance that holds the configuration as local JSON text, as remote JSON
 * text and as a parsed RemoteConfigDAO. getInstance creates it on the first call and returns the
 * same object afterwards. Each field stays null until its setter runs, and the class does nothing
 * to keep the three values consistent.
 */
package eu.gartevan.newsport.model.cache_models;

import eu.gartevan.newsport.model.network_models.RemoteConfigDAO;

/**
 * Singleton that keeps the configuration data in memory.
 */
public class CacheDataModel {

    private String localJsonConfig;
    private String remoteJsonConfig;
    private RemoteConfigDAO remoteConfigDAO;
    private static CacheDataModel cacheDataModel;


    public static CacheDataModel getInstance() {
        if (CacheDataModel.cacheDataModel == null) {
            CacheDataModel.cacheDataModel = new CacheDataModel();
        }
        return CacheDataModel.cacheDataModel;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private CacheDataModel() {}

    public String getLocalJsonConfig() {
        return localJsonConfig;
    }

    public void setLocalJsonConfig(String localJsonConfig) {
        this.localJsonConfig = localJsonConfig;
    }

    public String getRemoteJsonConfig() {
        return remoteJsonConfig;
    }

    public void setRemoteJsonConfig(String remoteJsonConfig) {
        this.remoteJsonConfig = remoteJsonConfig;
    }

    public RemoteConfigDAO getRemoteConfigDAO() {
        return remoteConfigDAO;
    }

    public void setRemoteConfigDAO(RemoteConfigDAO remoteConfigDAO) {
        this.remoteConfigDAO = remoteConfigDAO;
    }
}
