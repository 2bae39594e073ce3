/*
 * Subclasses pass in the named sign-in form fields; the map is stored as given, not copied.
 */
package unnamed;

import java.util.Map;

/**
 * Sign-in details for a scrobbling service, kept as the form fields the sign-in sends.
 */
public abstract class FormCredentials {
    public final Map<String, String> fields;

    protected FormCredentials(Map<String, String> fields) {
        this.fields = fields;
    }
}
