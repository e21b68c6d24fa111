package colorwheel;

/** Told of every colour the wheel or its sliders move to. */
public interface OnColorChangedListener {
    /**
     * Called on every move, so many times during one drag. color includes alpha.
     */
    void onColorChanged(int color);
}
