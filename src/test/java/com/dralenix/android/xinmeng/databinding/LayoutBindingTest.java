/*
 * Inflates the generated view bindings through a themed LayoutInflater and checks the title bar
 * they include. The first test finds the binding classes by listing the directory that holds
 * ViewTitleBarBinding's class file. It calls each class's static inflate(LayoutInflater) by
 * reflection and checks that every public instance field holds a view of its declared type. The
 * count 61 pins how many bindings there are, so adding or removing a layout means changing it. The
 * second test reads the feedback screen's title bar.
 */
package com.dralenix.android.xinmeng.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dralenix.android.xinmeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * Wrapping the application in AppTheme gives the layouts a themed context for their theme
     * attributes.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesWithEachBoundViewOfItsType() throws Exception {
        // Listing needs the classes on disk: a URI into a jar would make new File(URI) throw.
        URL known = ViewTitleBarBinding.class.getResource("ViewTitleBarBinding.class");
        int bindings = 0;
        for (String name : new File(known.toURI()).getParentFile().list()) {
            // Class.forName runs before the name filter, so every class file in the package must
            // load.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            if (!name.endsWith("Binding.class") || !ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            // bind() casts every view it looks up, so a missing view or a wrong type throws here.
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // getFields returns only public fields, inherited ones included; static ones are
            // skipped below.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // The message names the binding and field that held null or a view of the
                    // wrong type.
                    assertTrue(name + "." + field.getName(), field.getType().isInstance(field.get(binding)));
                }
            }
            bindings++;
        }
        assertEquals(61, bindings);
    }

    @Test
    public void titleBarShowsWhatItsAttributesSay() {
        View titleBar = ActivityFeedbackBinding.inflate(inflater).titleBar;
        assertEquals(View.VISIBLE, titleBar.findViewById(R.id.iv_left).getVisibility());
        assertNotNull(((android.widget.ImageView) titleBar.findViewById(R.id.iv_left)).getDrawable());
        TextView center = titleBar.findViewById(R.id.tv_center);
        assertEquals(View.VISIBLE, center.getVisibility());
        assertEquals("意见反馈", center.getText().toString());
        // The colour is compared with the skin colour resource resolved in the inflater's themed
        // context.
        assertEquals(inflater.getContext().getColor(R.color.mycontenttextcolor_skin), center.getCurrentTextColor());
        assertEquals(View.GONE, titleBar.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.GONE, titleBar.findViewById(R.id.tv_left).getVisibility());
    }
}
