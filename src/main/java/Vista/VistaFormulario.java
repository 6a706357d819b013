/*
 * Builds a fixed-size window with two labelled text fields and one button, laid out by absolute
 * coordinates. The listener given to the constructor is attached to the button and reads the typed
 * values through the two accessors. Closing the window disposes only this frame.
 */
package Vista;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Formulario para añadir una moneda. El botón lo atiende el controlador principal.
 */
public class VistaFormulario extends JFrame {

    //Componentes del formulario
    private JLabel labelnombre;
    private JLabel labelmultiplicador;
    private JTextField nombre;
    private JTextField multiplicador;
    private JButton guardar;
    private JPanel jp;

    public VistaFormulario(ActionListener controlador) {
        //Situación del frame; al cerrarlo solo se cierra el formulario
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setResizable(false);
        this.setTitle("Añadir moneda");
        this.setSize(300, 170);
        this.setLocationRelativeTo(null);

        jp = new JPanel();
        jp.setBorder(new EmptyBorder(5, 5, 5, 5));
        this.setContentPane(jp);
        // With no layout manager, the setBounds calls below place each component in pixels; under
        // the panel's default layout those bounds would be ignored.
        jp.setLayout(null);

        labelnombre = new JLabel("Nombre");
        jp.add(labelnombre);
        labelnombre.setBounds(20, 20, 100, 20);
        nombre = new JTextField();
        jp.add(nombre);
        nombre.setBounds(120, 20, 140, 20);

        labelmultiplicador = new JLabel("Multiplicador");
        jp.add(labelmultiplicador);
        labelmultiplicador.setBounds(20, 60, 100, 20);
        multiplicador = new JTextField();
        jp.add(multiplicador);
        multiplicador.setBounds(120, 60, 140, 20);

        guardar = new JButton("Guardar moneda");
        jp.add(guardar);
        guardar.setBounds(60, 100, 170, 20);
        // The given listener is attached only to this button, so it receives the click; the
        // event's action command defaults to the button text, "Guardar moneda".
        guardar.addActionListener(controlador);
    }

    /**
     * Returns the text exactly as typed, which may be empty or only spaces; nothing is trimmed or
     * checked here.
     */
    public String Nombre() {
        return nombre.getText();
    }

    /**
     * Returns raw text; turning it into a number, and rejecting bad input, is left to the caller.
     */
    public String Multiplicador() {
        return multiplicador.getText();
    }
}
