package telbeza.project.ncfit.models;

/**
 * One entry of a Notifications reply; no screen reads it.
 */
public class NonMemberNotificationMessages {
}
