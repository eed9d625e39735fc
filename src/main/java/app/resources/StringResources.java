/*
 * Named int ids kept in public static fields that are not final, so any code may overwrite one and
 * every later reader sees the new value. The class is abstract and holds only statics, acting as a
 * lookup table rather than a type to instantiate.
 */
package app.resources;

public abstract class StringResources {

    /**
     * Values are distinct and ascend in declaration order, which is alphabetical by name, with
     * gaps such as 2132017417 for ai_error_message to 2132017422 for app_name.
     */
    public static int agent_unavailable = 2132017415;
    public static int ai_chat = 2132017416;
    public static int ai_error_message = 2132017417;
    public static int app_name = 2132017422;
    public static int autre = 2132017432;
    public static int bienvenue_je_suis_l_assistant_ia_de_inwi_comment_puis_je_vous_aider_aujourd_hui = 2132017440;
    public static int bot = 2132017443;
    public static int choose_choice = 2132017467;
    public static int communicate_with_ai = 2132017499;
    public static int contacter_un_agent = 2132017505;
    public static int d_couvrez_notre_chat_bot_ia = 2132017516;
    public static int d_couvrez_notre_chat_bot_ia_text = 2132017517;
    public static int de = 2132017519;
    public static int dh_mois = 2132017530;
    public static int end_genesys = 2132017535;
    public static int faites_nous_part_de_vos_commentaires = 2132017606;
    public static int fermer_la_conversation = 2132017608;
    public static int forfaits_mobiles = 2132017648;
    public static int good_answer = 2132017657;
    public static int home_text = 2132017667;
    public static int je_d_couvre = 2132017676;
    public static int motif_d_insatisfaction = 2132017785;
    public static int non = 2132017866;
    public static int or = 2132017874;
    public static int other_questions = 2132017876;
    public static int oui = 2132017878;
    public static int pop_up_close_session_subtitle = 2132017909;
    public static int pop_up_close_session_title = 2132017910;
    public static int recharges_mobiles = 2132017918;
    public static int retour = 2132017921;
    public static int soumettre = 2132017940;
    public static int t_chat = 2132017954;
    public static int tapez_votre_motif = 2132017966;
    public static int tapez_votre_requ_te = 2132017967;
    public static int tes_vous_satisfait_de_votre_exp_rience_avec_le_chatbot = 2132017972;
    public static int we_helped_you = 2132017996;
    public static int wifi = 2132017997;

}
