// Stand-in for the host's room screen: it creates ViewingRoomProcessor's current room class, takes the
// components of the room's base config in order, has each made by its wrapper with the plug-in's config,
// and puts them all on one screen.
package com.duowan.mobile.basemedia.watchlive.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentsFactory;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponent;

import java.util.ArrayList;
import java.util.List;

public class ViewingRoomActivity extends FragmentActivity {
    public final List<IComponent> components = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasicConfig.getInstance().setAppContext(getApplicationContext());
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        setContentView(screen);
        try {
            ViewingRoom room = ViewingRoomProcessor.getInstance().getRoomClz().newInstance();
            ComponentsFactory factory = room.getComponentsFactory();
            factory.initClzMap();
            Class<?> config = room.getBaseConfig();
            Class<?> pluginConfigClass = factory.mConfigExtendMap.get(config);
            Object pluginConfig = pluginConfigClass == null ? null : pluginConfigClass.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Class<? extends IComponent> componentClass : factory.mConfigToComponentMap.get(config)) {
                IComponent component = factory.mComponentWrappers.get(componentClass).newInstance().createComponent(pluginConfig);
                FrameLayout slot = new FrameLayout(this);
                slot.setId(View.generateViewId());
                screen.addView(slot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                transaction.add(slot.getId(), (Fragment) component, componentClass.getSimpleName());
                components.add(component);
            }
            transaction.commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build the room", e);
        }
    }

    @Override
    public void onBackPressed() {
        for (IComponent component : components) {
            if (component.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
