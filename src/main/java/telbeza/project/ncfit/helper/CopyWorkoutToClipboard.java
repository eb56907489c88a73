package telbeza.project.ncfit.helper;

import telbeza.project.ncfit.models.WorkoutSessionDetail;

public class CopyWorkoutToClipboard {

    /**
     * Builds plain text from a session. A section appears only when its source is non-null, under
     * a fixed title, with one item per line.
     */
    public static String createClipboardText(WorkoutSessionDetail workoutSessionDetailList)
    {

        StringBuilder stringBuilder = new StringBuilder();
        // For example, a single strength item with body "A" and nothing else gives
        // "Strength/Skill\nA\n".
        if(workoutSessionDetailList.getStrengthSkill()!=null)
        {
            stringBuilder.append("Strength/Skill");
            stringBuilder.append("\n");
            for (int i = 0; i < workoutSessionDetailList.getStrengthSkill().size(); i++) {

                // Null or empty sub-headers and bodies are skipped, so blank entries leave no
                // empty lines behind.
                if (workoutSessionDetailList.getStrengthSkill().get(i).getSubHeader() != null && !workoutSessionDetailList.getStrengthSkill().get(i).getSubHeader().equals("")) {
                    stringBuilder.append(workoutSessionDetailList.getStrengthSkill().get(i).getSubHeader());
                    stringBuilder.append("\n");
                }

                if (workoutSessionDetailList.getStrengthSkill().get(i).getBody() != null && !workoutSessionDetailList.getStrengthSkill().get(i).getBody().equals("")) {
                    stringBuilder.append(workoutSessionDetailList.getStrengthSkill().get(i).getBody());
                    stringBuilder.append("\n");
                }
            }
        }

        if(workoutSessionDetailList.getWorkout()!=null)
        {
            // The leading newline puts a blank line between sections. If this is the first section
            // present, the text starts with a newline.
            stringBuilder.append("\n");
            stringBuilder.append("Workout");
            stringBuilder.append("\n");
            for (int j = 0; j < workoutSessionDetailList.getWorkout().size(); j++) {
                if (workoutSessionDetailList.getWorkout().get(j).getSubHeader() != null && !workoutSessionDetailList.getWorkout().get(j).getSubHeader().equals("")) {

                    stringBuilder.append(workoutSessionDetailList.getWorkout().get(j).getSubHeader());
                    stringBuilder.append("\n");
                }

                if (workoutSessionDetailList.getWorkout().get(j).getBody() != null && !workoutSessionDetailList.getWorkout().get(j).getBody().equals("")) {
                    stringBuilder.append(workoutSessionDetailList.getWorkout().get(j).getBody());
                    stringBuilder.append("\n");
                }
            }
        }

        // EMOM and core training are appended whole, with no per-item filtering.
        if(workoutSessionDetailList.getEmom()!=null)
        {
            stringBuilder.append("\n");
            stringBuilder.append("EMOM x 10 Minutes");
            stringBuilder.append("\n");
            stringBuilder.append(workoutSessionDetailList.getEmom());
            stringBuilder.append("\n");
        }

        if(workoutSessionDetailList.getCoreTraining()!=null)
        {
            stringBuilder.append("\n");
            stringBuilder.append("Core Training");
            stringBuilder.append("\n");
            stringBuilder.append(workoutSessionDetailList.getCoreTraining());
            stringBuilder.append("\n");
        }
        String clipboardText = stringBuilder.toString();
        return clipboardText;
    }



}
