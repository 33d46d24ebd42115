package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.ManifestMetaDataHelper;

import java.io.File;

/**
 * Where the downloaded config is kept: "sense-config.json" in the SDK's files directory, unless
 * the app names another file in its manifest meta-data.
 */
public class ConfigFilePathHelper {

    static final String CONFIG_FILE_NAME = "sense-config.json";
    static final String CONFIG_FILE_META_DATA_KEY = "com.talvato.config_file_name";

    private final ManifestMetaDataHelper manifestMetaDataHelper;

    public ConfigFilePathHelper(ManifestMetaDataHelper manifestMetaDataHelper) {
        this.manifestMetaDataHelper = manifestMetaDataHelper;
    }

    public File getConfigFilePath(QuinoaContext quinoaContext) {
        String fileName = manifestMetaDataHelper.getString(quinoaContext, CONFIG_FILE_META_DATA_KEY, CONFIG_FILE_NAME);
        return new File(quinoaContext.getFilesDirectoryPath(), fileName);
    }
}
