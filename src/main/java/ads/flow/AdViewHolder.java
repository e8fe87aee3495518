/*
 * Abstract base whose only state is a public container ViewGroup for subclasses.
 */
package ads.flow;

import android.view.ViewGroup;

public abstract class AdViewHolder {

    public ViewGroup container;

}
