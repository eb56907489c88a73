package telbeza.project.ncfit.models;

/**
 * One level of a WorkoutBreakdown; no screen reads it.
 */
public class VirtualityLevel {
}
