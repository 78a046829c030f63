package unnamed;

/** An activity-retained component: builds its view-model components. */
public interface ActivityComponent extends fbv {
    ViewComponentBuilder createFragmentComponent();
}
