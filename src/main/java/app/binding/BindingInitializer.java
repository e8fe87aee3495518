package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a list row's data binding (an R8-merged lambda class: kind names the view
 * holder that creates it). Every kind binds the holder's item view to its generated binding.
 */
public final class BindingInitializer implements Function0 {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public BindingInitializer(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return DataBindingUtil.bind(holder.itemView);
    }
}
