/*
 * Tracks the online session. Constructing a client publishes it as instance, which is all
 * isActive() checks. submit() keeps only the latest report, replacing any earlier one.
 */
package app.evaluation.play;

/**
 * The online session: it is active while its instance exists.
 */
public class NetworkClient {

    public static NetworkClient instance;
    private String lastReport;

    public NetworkClient() {
        instance = this;
    }

    public static boolean isActive() {
        return instance != null;
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    public void submit(String report) {
        lastReport = report;
    }

    public String getLastReport() {
        return lastReport;
    }
}
