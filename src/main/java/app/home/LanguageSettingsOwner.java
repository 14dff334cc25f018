package app.home;

/** Takes the language picked in the language row (ItemBinder kind 0) as a BCP 47 tag. */
public interface LanguageSettingsOwner {
    void setLanguage(String languageTag);
}
