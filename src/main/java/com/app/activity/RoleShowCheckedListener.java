/*
 * Updates the create-role preview whenever a different role button is checked. It sets the gang
 * badge background, loads the role portrait from a PNG asset and fills the two description lines.
 * It then plays the role animation and slides the portrait in from the right.
 */
package com.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.SlideAnimator;

final class RoleShowCheckedListener
implements RadioGroup.OnCheckedChangeListener {
    final CreateRoleActivity createRoleActivity;

    RoleShowCheckedListener(CreateRoleActivity createRoleActivity) {
        this.createRoleActivity = createRoleActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four views are looked up on each change rather than cached, so this relies on the
        // activity's layout holding these ids.
        ImageView imageView = (ImageView)this.createRoleActivity.findViewById(R.id.createrole_roleshow);
        View view = this.createRoleActivity.findViewById(R.id.createrole_role_gang);
        TextView desc1Text = (TextView)this.createRoleActivity.findViewById(R.id.createrole_desc1);
        TextView desc2Text = (TextView)this.createRoleActivity.findViewById(R.id.createrole_desc2);
        // Buttons pair by gang: radio0/1 taiqing, radio2/3 canglong, radio4/5 xiayin. Within a
        // pair, the first loads the _m portrait and the second the _f one, while badge and text
        // are shared. For example, radio3 sets the canglong badge and role_show_canglong_f.png.
        switch (checkedId) {
            case R.id.radio0: {
                view.setBackgroundResource(R.drawable.gang_taiqing);
                imageView.setImageDrawable(BitmapUtil.loadBitmapDrawable("role_show_taiqing_m.png"));
                desc1Text.setText(R.string.role_desc_taiqing1);
                desc2Text.setText(R.string.role_desc_taiqing2);
                break;
            }
            case R.id.radio1: {
                view.setBackgroundResource(R.drawable.gang_taiqing);
                imageView.setImageDrawable(BitmapUtil.loadBitmapDrawable("role_show_taiqing_f.png"));
                desc1Text.setText(R.string.role_desc_taiqing1);
                desc2Text.setText(R.string.role_desc_taiqing2);
                break;
            }
            case R.id.radio2: {
                view.setBackgroundResource(R.drawable.gang_canglong);
                imageView.setImageDrawable(BitmapUtil.loadBitmapDrawable("role_show_canglong_m.png"));
                desc1Text.setText(R.string.role_desc_canglong1);
                desc2Text.setText(R.string.role_desc_canglong2);
                break;
            }
            case R.id.radio3: {
                view.setBackgroundResource(R.drawable.gang_canglong);
                imageView.setImageDrawable(BitmapUtil.loadBitmapDrawable("role_show_canglong_f.png"));
                desc1Text.setText(R.string.role_desc_canglong1);
                desc2Text.setText(R.string.role_desc_canglong2);
                break;
            }
            case R.id.radio4: {
                view.setBackgroundResource(R.drawable.gang_xiayin);
                imageView.setImageDrawable(BitmapUtil.loadBitmapDrawable("role_show_xiayin_m.png"));
                desc1Text.setText(R.string.role_desc_xiaying1);
                desc2Text.setText(R.string.role_desc_xiaying2);
                break;
            }
            case R.id.radio5: {
                view.setBackgroundResource(R.drawable.gang_xiayin);
                imageView.setImageDrawable(BitmapUtil.loadBitmapDrawable("role_show_xiayin_f.png"));
                desc1Text.setText(R.string.role_desc_xiaying1);
                desc2Text.setText(R.string.role_desc_xiaying2);
            }
        }
        // An id outside radio0 to radio5 leaves the views as they were, but still reaches this
        // animation call and the slide below.
        this.createRoleActivity.playRoleAnimation(checkedId);
        // A zero delay starts the slide immediately, right after the animation call.
        SlideAnimator.slideInFromRight(imageView, 0L);
    }
}
