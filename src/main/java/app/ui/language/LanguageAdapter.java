/*
 * RecyclerView adapter that shows one text row per language in its list. A click on a row's text
 * passes that row's LanguageModel to the callback given to the constructor. Holders are created
 * with a binding built by hand from the inflated layout, and each bind attaches a fresh click
 * listener for the model at that position.
 */
package app.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.databinding.ItemViewLanguagesBinding;
import com.fast.all.video.downloader.app.model.LanguageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by LanguageClickListener on each click.
     */
    public Function1<? super LanguageModel, Unit> onLanguageSelected;
    /**
     * Starts empty. Callers fill this public list and must notify the adapter themselves, since
     * nothing here does.
     */
    public ArrayList<LanguageModel> languages;

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ItemViewLanguagesBinding binding;

        public LanguageViewHolder(ItemViewLanguagesBinding itemViewLanguagesBinding) {
            super(itemViewLanguagesBinding.rootView);
            Intrinsics.checkNotNullParameter(itemViewLanguagesBinding, "binding");
            this.binding = itemViewLanguagesBinding;
        }
    }

    public LanguageAdapter(Function1<? super LanguageModel, Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.onLanguageSelected = callBack;
        this.languages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = this.languages.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "languageList.get(position)");
        LanguageModel languageModel = (LanguageModel) obj;
        // Holders of any other type are left unbound.
        if (viewHolder instanceof LanguageViewHolder) {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(languageModel, "model");
            languageViewHolder.binding.tvLanguages.setText(languageModel.getName());
            // A new listener is set on every bind, so a recycled row always reports the model at
            // its current position.
            languageViewHolder.binding.tvLanguages.setOnClickListener(new LanguageClickListener(this, languageModel));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_languages, null, false);
        TextView tvLanguages = (TextView) view.findViewById(R.id.tvLanguages);
        // Binding is built by hand. If the layout lacks tvLanguages, the exception names the
        // missing resource.
        if (tvLanguages == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvLanguages);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root view must be a LinearLayout, or this cast throws.
        ItemViewLanguagesBinding binding = new ItemViewLanguagesBinding((LinearLayout) view, tvLanguages);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
        return new LanguageViewHolder(binding);
    }
}
