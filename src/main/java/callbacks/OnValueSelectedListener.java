package callbacks;

/** Told of a value picked from a list by its index. */
public interface OnValueSelectedListener {
    /**
     * value is the position of the picked item in its list.
     */
    void onValueSelected(int value);
}
