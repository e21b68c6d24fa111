/*
 * Shows each image of ClockSettings.PLANETS as a row and marks as selected the row whose image
 * equals settings.planetImage. A tap passes the row's current adapter position to onSelected, and
 * what follows is up to that callback.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.braneza.R;

import clock.settings.ClockSettings;
import kotlin.jvm.functions.Function1;

/** The dial backgrounds to choose from; a tap hands the position to onSelected. The chosen one is framed. */
public final class PlanetsAdapter extends RecyclerView.Adapter<PlanetsAdapter.Holder> {
    public final ClockSettings settings;
    public final Function1 onSelected;

    public PlanetsAdapter(ClockSettings settings, Function1 onSelected) {
        this.settings = settings;
        this.onSelected = onSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planet, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes PLANETS directly, so the row count must come from the same array,
        // as getItemCount does.
        int image = ClockSettings.PLANETS[position];
        holder.image.setImageResource(image);
        // Resource ids are compared, so the frame only moves when rows are rebound after
        // settings.planetImage changes.
        holder.itemView.setSelected(image == settings.planetImage);
        // The position is read at tap time rather than captured, so a moved row reports where it
        // is now.
        holder.itemView.setOnClickListener(v -> onSelected.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return ClockSettings.PLANETS.length;
    }

    /** One dial background of the list. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final AppCompatImageView image;

        public Holder(View view) {
            super(view);
            this.image = view.findViewById(R.id.ivPlanet);
        }
    }
}
