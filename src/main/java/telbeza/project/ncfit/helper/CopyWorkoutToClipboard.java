/*
 * Turns a workout session into plain clipboard text, one section at a time: the Strength/Skill and
 * Workout lists, then the EMOM and Core Training values. Each section has a fixed heading and is
 * skipped when its getter returns null.
 */
package telbeza.project.ncfit.helper;

import telbeza.project.ncfit.models.WorkoutSessionDetail;

public class CopyWorkoutToClipboard {

    public static String createClipboardText(WorkoutSessionDetail workoutSessionDetail)
    {

        StringBuilder stringBuilder = new StringBuilder();
        // Item sub-headers and bodies that are null or empty are left out, so a single item with
        // body "5x5 squat" and no sub-header gives "Strength/Skill\n5x5 squat\n".
        if(workoutSessionDetail.getStrengthSkill()!=null)
        {
            stringBuilder.append("Strength/Skill");
            stringBuilder.append("\n");
            for (int i = 0; i < workoutSessionDetail.getStrengthSkill().size(); i++) {

                if (workoutSessionDetail.getStrengthSkill().get(i).getSubHeader() != null && !workoutSessionDetail.getStrengthSkill().get(i).getSubHeader().equals("")) {
                    stringBuilder.append(workoutSessionDetail.getStrengthSkill().get(i).getSubHeader());
                    stringBuilder.append("\n");
                }

                if (workoutSessionDetail.getStrengthSkill().get(i).getBody() != null && !workoutSessionDetail.getStrengthSkill().get(i).getBody().equals("")) {
                    stringBuilder.append(workoutSessionDetail.getStrengthSkill().get(i).getBody());
                    stringBuilder.append("\n");
                }
            }
        }

        if(workoutSessionDetail.getWorkout()!=null)
        {
            // Each later section starts with a newline, which leaves a blank line between
            // sections; if Strength/Skill is null, the text opens with that blank line.
            stringBuilder.append("\n");
            stringBuilder.append("Workout");
            stringBuilder.append("\n");
            for (int j = 0; j < workoutSessionDetail.getWorkout().size(); j++) {
                if (workoutSessionDetail.getWorkout().get(j).getSubHeader() != null && !workoutSessionDetail.getWorkout().get(j).getSubHeader().equals("")) {

                    stringBuilder.append(workoutSessionDetail.getWorkout().get(j).getSubHeader());
                    stringBuilder.append("\n");
                }

                if (workoutSessionDetail.getWorkout().get(j).getBody() != null && !workoutSessionDetail.getWorkout().get(j).getBody().equals("")) {
                    stringBuilder.append(workoutSessionDetail.getWorkout().get(j).getBody());
                    stringBuilder.append("\n");
                }
            }
        }

        if(workoutSessionDetail.getEmom()!=null)
        {
            stringBuilder.append("\n");
            stringBuilder.append("EMOM x 10 Minutes");
            stringBuilder.append("\n");
            // The value is appended as-is: unlike the list items, an empty value still produces
            // the heading.
            stringBuilder.append(workoutSessionDetail.getEmom());
            stringBuilder.append("\n");
        }

        if(workoutSessionDetail.getCoreTraining()!=null)
        {
            stringBuilder.append("\n");
            stringBuilder.append("Core Training");
            stringBuilder.append("\n");
            stringBuilder.append(workoutSessionDetail.getCoreTraining());
            stringBuilder.append("\n");
        }
        // The result ends with a newline whenever any section was written, and is empty when all
        // four getters return null.
        return stringBuilder.toString();
    }



}
