/*
 * Looks up the crew screen's views in the given source, stores each one in its field on the
 * activity, and attaches click handlers, returning an unbinder that can undo this work. For each
 * role there is a label text view and a clickable row. Every row click goes to onClick(View),
 * which tells rows apart by id, while the loading view's click goes to the no-argument onClick().
 * Each clickable view is also recorded on the unbinder so its listener can be cleared later.
 * Binding must happen after the layout is set, because every view is looked up as required.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class CrewListActivity$$ViewBinder<T extends CrewListActivity> implements ViewBinder<T> {

    /**
     * Runs top to bottom in the order of the activity's fields. If a required view is missing,
     * findRequiredView throws an exception whose message uses the description string. The fields
     * set and listeners attached before that point stay in place, and no unbinder is returned.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // Created first so that each clickable view can be recorded on it as soon as its listener
        // is attached.
        CrewListActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);

        // Reused for each clickable view, which is needed three times: for the activity field, for
        // the unbinder field and for attaching the listener.
        View view;
        // A view with no click handler is looked up and cast in one step. castView casts to the
        // field's declared type, here ScrollView, and the description names the field in any
        // error.
        target.slvContent = finder.castView((View) finder.findRequiredView(source, R.id.slv_content, "field 'slvContent'"), R.id.slv_content, "field 'slvContent'");
        // The description names both the field and the click method because this single lookup
        // serves both bindings.
        view = finder.findRequiredView(source, R.id.lv_loading, "field 'lvLoading' and method 'onClick'");
        target.lvLoading = finder.castView(view, R.id.lv_loading, "field 'lvLoading'");
        // Recorded so that unbind() can later detach the listener set just below.
        unbinder.view2131558518 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier accepted click
        // has been followed by a pass of the main thread's message queue. A quick double tap
        // therefore runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The loading view uses the no-argument overload, which ignores the view and only
                // retries after a failed load.
                target.onClick();
            }
        });

        target.tvDirector = finder.castView((View) finder.findRequiredView(source, R.id.tv_director, "field 'tvDirector'"), R.id.tv_director, "field 'tvDirector'");
        // Every role row follows the same pattern as this one. The label text view is bound
        // plainly, and the row is bound as a clickable view whose reference is saved on the
        // unbinder before its listener is set.
        view = finder.findRequiredView(source, R.id.rlt_director, "field 'rltDirector' and method 'onClick'");
        target.rltDirector = finder.castView(view, R.id.rlt_director, "field 'rltDirector'");
        unbinder.view2131558521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All row listeners call the same onClick(View). Passing v lets the activity
                // switch on v.getId() to pick the role; for example, a tap on rlt_director reaches
                // the director case.
                target.onClick(v);
            }
        });

        target.tvPlayWright = finder.castView((View) finder.findRequiredView(source, R.id.tv_play_wright, "field 'tvPlayWright'"), R.id.tv_play_wright, "field 'tvPlayWright'");
        view = finder.findRequiredView(source, R.id.rlt_playwright, "field 'rltPlaywright' and method 'onClick'");
        target.rltPlaywright = finder.castView(view, R.id.rlt_playwright, "field 'rltPlaywright'");
        unbinder.view2131558523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvActor = finder.castView((View) finder.findRequiredView(source, R.id.tv_actor, "field 'tvActor'"), R.id.tv_actor, "field 'tvActor'");
        view = finder.findRequiredView(source, R.id.rlt_actor, "field 'rltActor' and method 'onClick'");
        target.rltActor = finder.castView(view, R.id.rlt_actor, "field 'rltActor'");
        unbinder.view2131558525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvProducer = finder.castView((View) finder.findRequiredView(source, R.id.tv_producer, "field 'tvProducer'"), R.id.tv_producer, "field 'tvProducer'");
        view = finder.findRequiredView(source, R.id.rlt_producer, "field 'rltProducer' and method 'onClick'");
        target.rltProducer = finder.castView(view, R.id.rlt_producer, "field 'rltProducer'");
        unbinder.view2131558527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Lookups here use the ids rlt_photogragh and tv_photogragh exactly as spelled in the
        // activity's annotations, so both sides must change together.
        target.tvPhotogragh = finder.castView((View) finder.findRequiredView(source, R.id.tv_photogragh, "field 'tvPhotogragh'"), R.id.tv_photogragh, "field 'tvPhotogragh'");
        view = finder.findRequiredView(source, R.id.rlt_photogragh, "field 'rltPhotogragh' and method 'onClick'");
        target.rltPhotogragh = finder.castView(view, R.id.rlt_photogragh, "field 'rltPhotogragh'");
        unbinder.view2131558529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'"), R.id.tv_edit, "field 'tvEdit'");
        view = finder.findRequiredView(source, R.id.rlt_edit, "field 'rltEdit' and method 'onClick'");
        target.rltEdit = finder.castView(view, R.id.rlt_edit, "field 'rltEdit'");
        unbinder.view2131558531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvArtcoach = finder.castView((View) finder.findRequiredView(source, R.id.tv_artcoach, "field 'tvArtcoach'"), R.id.tv_artcoach, "field 'tvArtcoach'");
        view = finder.findRequiredView(source, R.id.rlt_artcoach, "field 'rltArtcoach' and method 'onClick'");
        target.rltArtcoach = finder.castView(view, R.id.rlt_artcoach, "field 'rltArtcoach'");
        unbinder.view2131558533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvDressdesigner = finder.castView((View) finder.findRequiredView(source, R.id.tv_dressdesigner, "field 'tvDressdesigner'"), R.id.tv_dressdesigner, "field 'tvDressdesigner'");
        view = finder.findRequiredView(source, R.id.rlt_dressdesigner, "field 'rltDressdesigner' and method 'onClick'");
        target.rltDressdesigner = finder.castView(view, R.id.rlt_dressdesigner, "field 'rltDressdesigner'");
        unbinder.view2131558535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvSetdecorator = finder.castView((View) finder.findRequiredView(source, R.id.tv_setdecorator, "field 'tvSetdecorator'"), R.id.tv_setdecorator, "field 'tvSetdecorator'");
        view = finder.findRequiredView(source, R.id.rlt_setdecorator, "field 'rltSetdecorator' and method 'onClick'");
        target.rltSetdecorator = finder.castView(view, R.id.rlt_setdecorator, "field 'rltSetdecorator'");
        unbinder.view2131558537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvAssistant = finder.castView((View) finder.findRequiredView(source, R.id.tv_assistant, "field 'tvAssistant'"), R.id.tv_assistant, "field 'tvAssistant'");
        view = finder.findRequiredView(source, R.id.rlt_assistant, "field 'rltAssistant' and method 'onClick'");
        target.rltAssistant = finder.castView(view, R.id.rlt_assistant, "field 'rltAssistant'");
        unbinder.view2131558539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The music rows work like the others. Original and adapted music are separate rows with
        // separate unbinder fields, so each has its own listener to clear.
        target.tvOriginalmusic = finder.castView((View) finder.findRequiredView(source, R.id.tv_originalmusic, "field 'tvOriginalmusic'"), R.id.tv_originalmusic, "field 'tvOriginalmusic'");
        view = finder.findRequiredView(source, R.id.rlt_originalmusic, "field 'rltOriginalmusic' and method 'onClick'");
        target.rltOriginalmusic = finder.castView(view, R.id.rlt_originalmusic, "field 'rltOriginalmusic'");
        unbinder.view2131558541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvAdaptedmusic = finder.castView((View) finder.findRequiredView(source, R.id.tv_adaptedmusic, "field 'tvAdaptedmusic'"), R.id.tv_adaptedmusic, "field 'tvAdaptedmusic'");
        view = finder.findRequiredView(source, R.id.rlt_adaptedmusic, "field 'rltAdaptedmusic' and method 'onClick'");
        target.rltAdaptedmusic = finder.castView(view, R.id.rlt_adaptedmusic, "field 'rltAdaptedmusic'");
        unbinder.view2131558543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvCoordination = finder.castView((View) finder.findRequiredView(source, R.id.tv_coordination, "field 'tvCoordination'"), R.id.tv_coordination, "field 'tvCoordination'");
        view = finder.findRequiredView(source, R.id.rlt_coordination, "field 'rltCoordination' and method 'onClick'");
        target.rltCoordination = finder.castView(view, R.id.rlt_coordination, "field 'rltCoordination'");
        unbinder.view2131558545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvDesign = finder.castView((View) finder.findRequiredView(source, R.id.tv_design, "field 'tvDesign'"), R.id.tv_design, "field 'tvDesign'");
        view = finder.findRequiredView(source, R.id.rlt_design, "field 'rltDesign' and method 'onClick'");
        target.rltDesign = finder.castView(view, R.id.rlt_design, "field 'rltDesign'");
        unbinder.view2131558547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvMakeupartist = finder.castView((View) finder.findRequiredView(source, R.id.tv_makeupartist, "field 'tvMakeupartist'"), R.id.tv_makeupartist, "field 'tvMakeupartist'");
        view = finder.findRequiredView(source, R.id.rlt_makeupartist, "field 'rltMakeupartist' and method 'onClick'");
        target.rltMakeupartist = finder.castView(view, R.id.rlt_makeupartist, "field 'rltMakeupartist'");
        unbinder.view2131558549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvAudio = finder.castView((View) finder.findRequiredView(source, R.id.tv_audio, "field 'tvAudio'"), R.id.tv_audio, "field 'tvAudio'");
        view = finder.findRequiredView(source, R.id.rlt_audio, "field 'rltAudio' and method 'onClick'");
        target.rltAudio = finder.castView(view, R.id.rlt_audio, "field 'rltAudio'");
        unbinder.view2131558551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvSpecialeffects = finder.castView((View) finder.findRequiredView(source, R.id.tv_specialeffects, "field 'tvSpecialeffects'"), R.id.tv_specialeffects, "field 'tvSpecialeffects'");
        view = finder.findRequiredView(source, R.id.rlt_specialeffects, "field 'rltSpecialeffects' and method 'onClick'");
        target.rltSpecialeffects = finder.castView(view, R.id.rlt_specialeffects, "field 'rltSpecialeffects'");
        unbinder.view2131558553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This is the last role row. Adding a role means adding a lookup here, an unbinder field
        // cleared in its unbind(T), and a case in the activity's switch.
        target.tvSpecialeffectsall = finder.castView((View) finder.findRequiredView(source, R.id.tv_specialeffectsall, "field 'tvSpecialeffectsall'"), R.id.tv_specialeffectsall, "field 'tvSpecialeffectsall'");
        view = finder.findRequiredView(source, R.id.rlt_specialeffectsall, "field 'rltSpecialeffectsall' and method 'onClick'");
        target.rltSpecialeffectsall = finder.castView(view, R.id.rlt_specialeffectsall, "field 'rltSpecialeffectsall'");
        unbinder.view2131558555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The returned unbinder keeps the activity referenced until unbind() is called, so the
        // caller keeps it in order to release the views.
        return unbinder;
    }


    /**
     * Protected so that a binder for a subclass of the activity can return an unbinder subclass
     * that also clears that subclass's fields. bind() records views on whatever object this
     * returns.
     */
    protected CrewListActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new CrewListActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
