// Stand-in for the config centre's config type: pull() parses the centre's values for this name and bssCode,
// or gives the default value when the centre has none.
package com.example.configcenter;

import java.util.Map;

import io.reactivex.Single;

public abstract class BaseConfig<T> {
    protected abstract T defaultValue();

    public abstract String getBssCode();

    public abstract String getName();

    public abstract DataParser<T> dataParser();

    public Single<T> pull() {
        return Single.fromCallable(() -> {
            Map<String, String> values = Publess.serverValues(getBssCode(), getName());
            return values == null ? defaultValue() : dataParser().parse(values);
        });
    }
}
