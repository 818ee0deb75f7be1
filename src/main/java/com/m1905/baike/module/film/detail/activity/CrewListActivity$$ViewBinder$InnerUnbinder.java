/*
 * Undoes the view bindings made for a CrewListActivity. It holds the activity and every view that
 * was given a click listener. When released, it clears each listener and nulls the activity's
 * bound view fields. The binder fills the view fields while binding, and unbind() may then be
 * called once; a second call throws.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;

import butterknife.Unbinder;

public class CrewListActivity$$ViewBinder$InnerUnbinder<T extends CrewListActivity>
        implements Unbinder {
    /**
     * Set by the constructor and nulled once unbinding finishes; a null here is how unbind()
     * detects a repeated call.
     */
    private T target;
    /**
     * Views whose click listeners must be cleared on unbind. The binder assigns each one while
     * attaching its listener, and they are kept here because the activity fields pointing at the
     * same views get nulled.
     */
    View view2131558518;
    View view2131558521;
    View view2131558523;
    View view2131558525;
    View view2131558527;
    View view2131558529;
    View view2131558531;
    View view2131558533;
    View view2131558535;
    View view2131558537;
    View view2131558539;
    View view2131558541;
    View view2131558543;
    View view2131558545;
    View view2131558547;
    View view2131558549;
    View view2131558551;
    View view2131558553;
    View view2131558555;

    protected CrewListActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Unbinding twice is rejected rather than ignored, so a caller that releases the same
        // bindings twice fails at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbind(target);
        // Dropping the activity after clearing stops this object from referencing it and arms the
        // check above for any later call.
        target = null;
    }

    /**
     * Runs while target is still set; a subclass can override it to clear more fields.
     */
    protected void unbind(T target) {
        target.slvContent = null;

        // Each listener is an anonymous class that holds the activity, so clearing it stops the
        // view from keeping the activity reachable. The matching field is nulled after its
        // listener is cleared.
        view2131558518.setOnClickListener(null);
        target.lvLoading = null;

        target.tvDirector = null;
        view2131558521.setOnClickListener(null);
        target.rltDirector = null;

        target.tvPlayWright = null;
        view2131558523.setOnClickListener(null);
        target.rltPlaywright = null;

        target.tvActor = null;
        view2131558525.setOnClickListener(null);
        target.rltActor = null;

        target.tvProducer = null;
        view2131558527.setOnClickListener(null);
        target.rltProducer = null;

        target.tvPhotogragh = null;
        view2131558529.setOnClickListener(null);
        target.rltPhotogragh = null;

        target.tvEdit = null;
        view2131558531.setOnClickListener(null);
        target.rltEdit = null;

        target.tvArtcoach = null;
        view2131558533.setOnClickListener(null);
        target.rltArtcoach = null;

        target.tvDressdesigner = null;
        view2131558535.setOnClickListener(null);
        target.rltDressdesigner = null;

        target.tvSetdecorator = null;
        view2131558537.setOnClickListener(null);
        target.rltSetdecorator = null;

        target.tvAssistant = null;
        view2131558539.setOnClickListener(null);
        target.rltAssistant = null;

        target.tvOriginalmusic = null;
        view2131558541.setOnClickListener(null);
        target.rltOriginalmusic = null;

        target.tvAdaptedmusic = null;
        view2131558543.setOnClickListener(null);
        target.rltAdaptedmusic = null;

        target.tvCoordination = null;
        view2131558545.setOnClickListener(null);
        target.rltCoordination = null;

        target.tvDesign = null;
        view2131558547.setOnClickListener(null);
        target.rltDesign = null;

        target.tvMakeupartist = null;
        view2131558549.setOnClickListener(null);
        target.rltMakeupartist = null;

        target.tvAudio = null;
        view2131558551.setOnClickListener(null);
        target.rltAudio = null;

        target.tvSpecialeffects = null;
        view2131558553.setOnClickListener(null);
        target.rltSpecialeffects = null;

        target.tvSpecialeffectsall = null;
        view2131558555.setOnClickListener(null);
        target.rltSpecialeffectsall = null;
    }
}
