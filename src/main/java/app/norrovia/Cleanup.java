package app.norrovia;

/**
 * Work to run once the update dialog is done with.
 */
public interface Cleanup {
    void execute();
}
