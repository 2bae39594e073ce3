/*
 * A thin MessageBuilder subclass that only passes a preferences protobuf message to its
 * superclass.
 */
package unnamed;

public final class PreferencesMessageBuilder extends MessageBuilder {

  public PreferencesMessageBuilder(androidx.datastore.preferences.protobuf.f message) {
    super(message);
  }
}
