package tai.mengzhu.circle.entity;

/**
 * Posted on the EventBus once a new loan schedule has been stored.
 */
public class RefreshEvent {
}
