package timer;

/**
 * What the spoken-time range dial reports its times to. The dial writes the times straight into
 * the labels of a TimeLabelUpdater, so the interface itself declares nothing.
 */
public interface OnTimeChangedListener {
}
