/*
 * Gson TypeToken subclass that carries the QualityOptions type for JSON conversion.
 */
package app.dialogs;

import com.google.gson.reflect.TypeToken;

import app.ui.model.QualityOptions;

public final class QualityOptionsTypeToken extends TypeToken<QualityOptions>{

    public QualityOptionsTypeToken() {
        super();
    }

}
