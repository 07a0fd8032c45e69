package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * An AIQUA event for a model: its type names the event, and its title, category, action, label
 * and properties are the event's parameters.
 */
public class AiquaInterpreter implements TrackerInterpreter<Pair<String, JSONObject>> {
    @Override
    public Pair<String, JSONObject> doAction(GADataModel model) {
        if (model == null || model.type == null) {
            return null;
        }
        try {
            JSONObject params = new JSONObject();
            params.putOpt("title", model.title);
            params.putOpt("category", model.category);
            params.putOpt("action", model.action);
            params.putOpt("label", model.label);
            if (model.properties != null) {
                for (Map.Entry<String, Object> entry : model.properties.entrySet()) {
                    params.putOpt(entry.getKey(), entry.getValue());
                }
            }
            return new Pair<>(model.type, params);
        } catch (JSONException e) {
            return null;
        }
    }
}
