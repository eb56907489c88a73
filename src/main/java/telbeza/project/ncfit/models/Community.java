package telbeza.project.ncfit.models;

/**
 * Reply of the event list call; no screen reads it.
 */
public class Community {
}
