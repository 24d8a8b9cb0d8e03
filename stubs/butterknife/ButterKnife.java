// Stand-in for Butter Knife.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {

    public static Unbinder bind(Activity target) {
        Class<?> type = target.getClass();
        try {
            return (Unbinder) Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader())
                    .getConstructor(type, View.class).newInstance(target, target.getWindow().getDecorView());
        } catch (ReflectiveOperationException e) {
            // A class without a _ViewBinding throws here, whereas Butter Knife searches
            // superclasses and then returns Unbinder.EMPTY.
            throw new RuntimeException("Cannot bind " + type.getName(), e);
        }
    }
}
