package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * Stand-in for Google Tag Manager's custom tag (play-services-tagmanager, which no registry here
 * serves): the container calls execute with the tag's values.
 */
public interface CustomTagProvider {
    void execute(Map<String, Object> map);
}
