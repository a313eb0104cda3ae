/*
 * Handles value-animator ticks for three kinds of animation, chosen by type, and casts owner and
 * target to the classes that type expects. Type 0 advances a progress ring's color and geometry
 * and redraws its drawable. Type 1 scales a text view by the same amount on both axes. Any other
 * type writes an integer animated value into one slot of a statistic view model's values and saves
 * them.
 */
package swiperefresh;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.data.MedicalRecordDao2;

import statistic.StatisticType;
import statistic.StatisticViewModel;

import statisticdata.StatisticValues;

/**
 * Animator update listener shared by several animations, selected by type.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object owner;
    public final Object target;

    public AnimatorUpdateHandler(int i, Object obj, Object obj1) {
        this.type = i;
        this.owner = obj;
        this.target = obj1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 need an animator built with float values. The default branch needs
                // integer values, or the unboxing cast fails.
                float floatValue = (Float) animation.getAnimatedValue();
                // The color is blended first so that the redraw below uses the color for this
                // fraction, because the normal branch of applyTransformation does not touch the
                // color.
                CircularProgressDrawable.updateArgbColor(floatValue, (ProgressRing) this.target);
                ((CircularProgressDrawable) this.owner).applyTransformation(floatValue, (ProgressRing) this.target, false);
                ((CircularProgressDrawable) this.owner).invalidateSelf();
                return;
            case 1:
                float floatValue2 = (Float) animation.getAnimatedValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(floatValue2);
                textView.setScaleY(floatValue2);
                return;
            default:
                StatisticViewModel statisticViewModel = (StatisticViewModel) this.owner;
                StatisticType type = (StatisticType) this.target;
                int res = (Integer) animation.getAnimatedValue();
                // The enum ordinal picks the slot: 0, 1 and 2 write first, second and third. A
                // higher ordinal changes nothing, but the save below still runs.
                int ordinal = type.ordinal();
                StatisticValues item = statisticViewModel.values;
                if (ordinal == 0) {
                    item.first = res;
                } else if (ordinal == 1) {
                    item.second = res;
                } else if (ordinal == 2) {
                    item.third = res;
                }
                MedicalRecordDao2 dao = statisticViewModel.dao;
                // Without a DAO the new value is kept only in memory.
                if (dao == null) {
                    return;
                }
                dao.update(item);
                return;
        }
    }
}
