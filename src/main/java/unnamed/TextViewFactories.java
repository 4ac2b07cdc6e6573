/*
 * Registers one factory per TextView-family class with a ViewFactoryRegistry. Each factory is
 * wrapped in FontApplyingFactory, so every view built through the registry has the font applied.
 * The seven base factories are shared static instances, while registerAll creates a new wrapper
 * for each registration, so it can be called for several registries.
 */
package unnamed;

import android.support.design.widget.TextInputEditText;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.custom_views.OperaEditText;
import com.opera.android.custom_views.PrivateEditText;
import android.support.v7.widget.AppCompatEditText;

final class TextViewFactories
{
  private static final LayoutViewFactory<TextView> textViewFactory = new TextViewFactory();
  private static final LayoutViewFactory<EditText> editTextFactory = new EditTextFactory();
  private static final LayoutViewFactory<AppCompatEditText> customEditTextFactory = new CustomEditTextFactory();
  private static final LayoutViewFactory<TextInputEditText> textInputEditTextFactory = new TextInputEditTextFactory();
  private static final LayoutViewFactory<OperaEditText> operaEditTextFactory = new OperaEditTextFactory();
  private static final LayoutViewFactory<ObservableEditText> observableEditTextFactory = new ObservableEditTextFactory();
  private static final LayoutViewFactory<PrivateEditText> privateEditTextFactory = new PrivateEditTextFactory();
  
  public static void registerAll(ViewFactoryRegistry registry)
  {
    // Each class is paired with the factory that builds exactly that class.
    registry.register(TextView.class, wrap(textViewFactory));
    registry.register(EditText.class, wrap(editTextFactory));
    registry.register(AppCompatEditText.class, wrap(customEditTextFactory));
    registry.register(TextInputEditText.class, wrap(textInputEditTextFactory));
    registry.register(OperaEditText.class, wrap(operaEditTextFactory));
    registry.register(ObservableEditText.class, wrap(observableEditTextFactory));
    registry.register(PrivateEditText.class, wrap(privateEditTextFactory));
  }
  
  /**
   * The generic signature preserves the view type, so each wrapper matches the class it is
   * registered under.
   */
  private static <V extends TextView> LayoutViewFactory<V> wrap(LayoutViewFactory<V> factory)
  {
    return new FontApplyingFactory<>(factory, (byte)0);
  }
}
