/*
 * Holds title, body and URL text for a ContentItem's extras.
 */
package ui.content;

public final class AdTextFields {
    public String bodyText;
    public String titleText;
    public String urlText;
}
