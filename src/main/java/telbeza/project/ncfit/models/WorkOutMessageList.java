package telbeza.project.ncfit.models;

/**
 * One entry of a WorkOutList reply; no screen reads it.
 */
public class WorkOutMessageList {
}
