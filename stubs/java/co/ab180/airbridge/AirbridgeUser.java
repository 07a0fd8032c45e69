package co.ab180.airbridge;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (see Airbridge): the app's user as Airbridge knows them. */
public class AirbridgeUser {
    private String id;
    private String email;
    private String phone;
    private final Map<String, String> alias = new LinkedHashMap<>();
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public void setId(String id) { this.id = id; }
    public void setEmail(String email) { this.email = email; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setAlias(String key, String value) { alias.put(key, value); }
    public void setAttribute(String key, String value) { attributes.put(key, value); }
}
