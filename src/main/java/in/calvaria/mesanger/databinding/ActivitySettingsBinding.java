/*
 * Holds direct references to the settings screen's views: four check boxes, the pbDelay seek bar,
 * and image and text views. Every lookup happens once, in the constructor, from the root the
 * mapper passes in. The overrides then report no variables, no pending work and no field changes,
 * so this class never updates a view itself.
 */
package in.calvaria.mesanger.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calvaria.mesanger.R;

/**
 * The binding of activity_settings, written by hand as no data-binding compiler runs here. The
 * layout declares no variables, so there is nothing to bind beyond its views.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
  public final CheckBox automateWhatsAppMessages;
  public final CheckBox businessWhatsApp;
  public final ImageView ivAutomateWhatsApp;
  public final ImageView ivBusinessWhatsApp;
  public final ImageView ivLogout;
  public final ImageView ivProfileIcon;
  public final ImageView ivRegularWhatsApp;
  public final ImageView ivTextMessage;
  public final SeekBar pbDelay;
  public final CheckBox regularWhatsApp;
  public final View separator3;
  public final CheckBox textMessage;
  public final TextView tvApplicationVersion;
  public final TextView tvAutomateWhatsAppMessages;
  public final TextView tvBlockedContactInfo;
  public final TextView tvChooseWiselyInfo;
  public final TextView tvDelayInformative;
  public final TextView tvDelayValue;
  public final TextView tvSenderInfo;
  public final TextView tvWhatsAppSmsStats;

  public ActivitySettingsBinding(DataBindingComponent component, View root) {
    // The 0 is the number of observed fields, which matches onFieldChange below having none to
    // handle.
    super(component, root, 0);
    // Each lookup searches the root's subtree, and an id absent from the layout leaves its field
    // null, with no check here.
    automateWhatsAppMessages = root.findViewById(R.id.automateWhatsAppMessages);
    businessWhatsApp = root.findViewById(R.id.businessWhatsApp);
    ivAutomateWhatsApp = root.findViewById(R.id.ivAutomateWhatsApp);
    ivBusinessWhatsApp = root.findViewById(R.id.ivBusinessWhatsApp);
    ivLogout = root.findViewById(R.id.ivLogout);
    ivProfileIcon = root.findViewById(R.id.ivProfileIcon);
    ivRegularWhatsApp = root.findViewById(R.id.ivRegularWhatsApp);
    ivTextMessage = root.findViewById(R.id.ivTextMessage);
    pbDelay = root.findViewById(R.id.pbDelay);
    regularWhatsApp = root.findViewById(R.id.regularWhatsApp);
    separator3 = root.findViewById(R.id.separator3);
    textMessage = root.findViewById(R.id.textMessage);
    tvApplicationVersion = root.findViewById(R.id.tvApplicationVersion);
    tvAutomateWhatsAppMessages = root.findViewById(R.id.tvAutomateWhatsAppMessages);
    tvBlockedContactInfo = root.findViewById(R.id.tvBlockedContactInfo);
    tvChooseWiselyInfo = root.findViewById(R.id.tvChooseWiselyInfo);
    tvDelayInformative = root.findViewById(R.id.tvDelayInformative);
    tvDelayValue = root.findViewById(R.id.tvDelayValue);
    tvSenderInfo = root.findViewById(R.id.tvSenderInfo);
    tvWhatsAppSmsStats = root.findViewById(R.id.tvWhatsAppSmsStats);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change can call for rebinding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // false reports the variable id as unknown; the layout declares no variables.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so a caller checking for pending work finds none.
    return false;
  }
}
