package telbeza.project.ncfit.models;

/**
 * The "message" of a CheckEmail reply; no screen reads it.
 */
public class CheckEmailMessage {
}
