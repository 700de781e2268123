package unnamed;

/** Stands for the log transport's abstract Android client info (base of AndroidClientInfo). */
public abstract class AbstractAndroidClientInfo {
}
